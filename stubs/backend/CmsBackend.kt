// Stand-in for the CMS back end (the real server is not rebuilt here): a small HTTP server on this
// machine that keeps the app key, master tokens, settings, pages, posts, categories, tags, users and
// their tokens in memory, loaded from cms-data.json beside this file. It also answers the Facebook
// profile request of the com.facebook stand-in. Run on its own from the project folder, after
// `mvn compile` and `mvn dependency:build-classpath -Dmdep.outputFile=target/cp.txt`:
// `java -cp target/classes:$(cat target/cp.txt) backend.CmsBackendKt [port]` (default port 8089).
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class CmsBackend(dataFile: File) {
    private val gson = Gson()
    private val data = JsonParser.parseString(dataFile.readText()).asJsonObject
    private val masterTokens = ConcurrentHashMap.newKeySet<String>()
    private val users = ConcurrentHashMap<String, User>()
    private val userTokens = ConcurrentHashMap<String, String>()

    private class User(val userId: String, var name: String, val email: String, var password: String)

    /** An answer other than 200: its message goes out as {"message": ...}. */
    private class Failure(val code: Int, message: String) : Exception(message)

    private class Request(val method: String, val path: String, val query: Map<String, String>, val headers: Map<String, String>, val body: JsonObject) {
        fun text(key: String) = body[key]?.takeIf { it.isJsonPrimitive }?.asString
        fun required(key: String) = text(key) ?: throw Failure(422, "The $key field is required.")
    }

    fun start(port: Int): HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
        createContext("/") { exchange -> answer(exchange) }
        start()
    }

    private fun answer(exchange: HttpExchange) {
        val (code, result) = try {
            200 to route(read(exchange))
        } catch (failure: Failure) {
            failure.code to mapOf("message" to failure.message)
        } catch (e: Exception) {
            400 to mapOf("message" to "Bad request: ${e.message}")
        }
        val bytes = gson.toJson(result).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun read(exchange: HttpExchange): Request {
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
            val pair = it.split("=", limit = 2).map { part -> URLDecoder.decode(part, "UTF-8") }
            pair[0] to pair.getOrElse(1) { "" }
        }
        val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
        val text = exchange.requestBody.readBytes().decodeToString()
        val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        return Request(exchange.requestMethod, exchange.requestURI.path, query, headers, body)
    }

    private fun route(r: Request): Any? {
        val route = "${r.method} ${r.path}"
        when (route) {
            "POST /api/master-token" -> return masterToken(r)
            "GET /facebook/me" -> return facebookProfile(r)
            "POST /api/user/login" -> return login(r)
            "POST /api/user/register" -> return register(r)
            "POST /api/user/forgot-password" -> return forgotPassword(r)
            "POST /api/user/logout", "POST /api/admin/logout" -> {
                userTokens.remove(signedIn(r).second)
                return mapOf("message" to "Logged out.")
            }
            "POST /api/user/delete" -> {
                val user = signedIn(r).first
                users.remove(user.email)
                userTokens.values.removeAll(setOf(user.email))
                return mapOf("message" to "Account deleted.")
            }
            "GET /api/user/profile" -> {
                checkMasterToken(r)
                return profile(signedIn(r).first)
            }
            "POST /api/user/profile" -> {
                val user = signedIn(r).first
                user.name = r.required("name")
                return profile(user)
            }
            "POST /api/user/change-password" -> return changePassword(r)
        }
        checkMasterToken(r)
        return when {
            route == "POST /api/user/verify" -> users[r.required("email")].let {
                mapOf("status" to (it != null), "message" to if (it != null) "User exists." else "No account with this email.")
            }
            route == "GET /api/settings" -> data["settings"]
            route == "GET /api/init" -> data.getAsJsonObject("settings").let {
                mapOf("_id" to it["_id"], "init_updated_at" to it["init_updated_at"])
            }
            route == "GET /api/categories" -> data["categories"]
            route == "GET /api/pages" -> data["pages"]
            route == "GET /api/posts" -> allPosts(r.query)
            route == "GET /api/tags" -> page(list("tags").filter {
                it["name"].asString.contains(r.query["search"].orEmpty(), ignoreCase = true)
            }, r.query)
            route == "GET /api/admin/repositories" -> {
                signedIn(r)
                page(listOf("pages", "posts", "categories", "tags").map {
                    mapOf("name" to it, "count" to data.getAsJsonArray(it).size())
                }, r.query)
            }
            r.method == "GET" && r.path.startsWith("/api/pages/") -> find("pages", r.path.substringAfterLast('/'), "Page")
            r.method == "GET" && r.path.startsWith("/api/posts/") -> find("posts", r.path.substringAfterLast('/'), "Post")
            else -> throw Failure(404, "Not found: $route")
        }
    }

    private fun masterToken(r: Request): Any {
        val app = data.getAsJsonObject("app")
        if (r.text("client_id") != app["id"].asString || r.text("client_secret") != app["secret"].asString) {
            throw Failure(401, "Invalid client credentials.")
        }
        return mapOf("token" to UUID.randomUUID().toString().also { masterTokens.add(it) })
    }

    private fun checkMasterToken(r: Request) {
        if (r.headers["amsmastertoken"] !in masterTokens) throw Failure(419, "Unauthenticated. Invalid Master token.")
    }

    /** The user whose token the Authorization header ("<type> <token>") carries, and the token. */
    private fun signedIn(r: Request): Pair<User, String> {
        val token = r.headers["authorization"]?.substringAfter(' ')
        val user = token?.let { userTokens[it] }?.let { users[it] } ?: throw Failure(401, "Unauthenticated.")
        return user to token
    }

    private fun signIn(user: User): Any {
        val token = UUID.randomUUID().toString()
        userTokens[token] = user.email
        return mapOf("token" to token, "userId" to user.userId, "name" to user.name, "email" to user.email)
    }

    private fun profile(user: User) = mapOf("userId" to user.userId, "name" to user.name, "email" to user.email)

    private fun register(r: Request): Any {
        val email = r.required("email")
        if (users.containsKey(email)) throw Failure(422, "The email has already been taken.")
        val user = User(UUID.randomUUID().toString(), email.substringBefore('@'), email, r.required("password"))
        users[email] = user
        return signIn(user)
    }

    /** With a password the password is checked; with a Facebook token, that the token is the user's. */
    private fun login(r: Request): Any {
        val user = users[r.required("email")]
        val facebookToken = r.text("facebookToken")
        val valid = if (facebookToken != null) user != null && userTokens[facebookToken] == user.email
        else user?.password == r.required("password")
        if (!valid) throw Failure(401, "Invalid email or password.")
        return signIn(user!!)
    }

    private fun forgotPassword(r: Request): Any {
        val user = users[r.required("email")] ?: throw Failure(404, "No account with this email.")
        user.password = r.required("password")
        return mapOf("message" to "Your password has been changed.")
    }

    private fun changePassword(r: Request): Any {
        val user = signedIn(r).first
        if (r.required("old_password") != user.password) throw Failure(422, "The old password is incorrect.")
        user.password = r.required("new_password")
        return profile(user)
    }

    /**
     * Unlike the Graph API's me request, which returns only the fields named in its fields
     * parameter, this stub ignores that parameter and always answers with id, name and email. The
     * access token is looked up among this server's own user tokens, so only a token handed out
     * here by register or login finds a user.
     */
    private fun facebookProfile(r: Request): Any {
        val token = r.query["access_token"]?.takeIf { it.isNotEmpty() } ?: throw Failure(400, "An access token is required.")
        val user = userTokens[token]?.let { users[it] } ?: throw Failure(404, "No user for this access token.")
        return mapOf("id" to user.userId, "name" to user.name, "email" to user.email)
    }

    private fun list(key: String) = data.getAsJsonArray(key).map { it.asJsonObject }

    private fun find(key: String, id: String, what: String) =
        list(key).firstOrNull { it["id"].asString == id } ?: throw Failure(404, "$what not found.")

    private fun <T> page(items: List<T>, query: Map<String, String>) =
        items.drop(query["skip"]?.toInt() ?: 0).take(query["limit"]?.toInt() ?: 20)

    private fun strings(element: JsonElement?) = (element as? JsonArray)?.map { it.asString }.orEmpty()

    /** Title, description, slug and the text of the content items (paragraph, heading, title, code). */
    private fun text(post: JsonObject) = listOf("title", "description", "slug").map { post[it]?.asString.orEmpty() } +
        post.getAsJsonArray("content")?.mapNotNull { item ->
            val type = item.asJsonObject["itemType"].asString
            item.asJsonObject.getAsJsonObject("value")?.getAsJsonObject(type)?.get("text")?.asString
        }.orEmpty()

    /** filter[category], filter[post_tag] and filter[<attribute>] (comma-separated, any of), search, sorting, skip, limit. */
    private fun allPosts(query: Map<String, String>): Any {
        var posts = list("posts")
        for ((key, value) in query) {
            val type = Regex("filter\\[(.+?)]").find(key)?.groupValues?.get(1) ?: continue
            val wanted = value.split(",").map { it.trim() }
            posts = posts.filter { post ->
                when (type) {
                    "category" -> strings(post["categories"])
                    "post_tag" -> strings(post["tags"])
                    else -> strings(post.getAsJsonObject("attributesData")?.get(type))
                }.any { it in wanted }
            }
        }
        val search = query["search"].orEmpty()
        posts = posts.filter { post -> text(post).any { it.contains(search, ignoreCase = true) } }
        posts = when (query["sorting"]) {
            "asc" -> posts.sortedBy { it["createdAt"].asString }
            "featured" -> posts.sortedByDescending { it["isFeatured"]?.asInt ?: 0 }
            else -> posts.sortedByDescending { it["createdAt"].asString }
        }
        return mapOf("listposts" to page(posts, query), "attributes" to data["attributes"], "postCount" to posts.size)
    }
}

fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toInt() ?: 8089
    CmsBackend(File(System.getProperty("cms.data", "stubs/backend/cms-data.json"))).start(port)
    println("CMS back-end stand-in listening on http://localhost:$port/")
}
