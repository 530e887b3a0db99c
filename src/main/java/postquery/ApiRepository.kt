/*
 * A BaseRepository subclass that declares no members of its own.
 */
package postquery

import base.BaseRepository

class ApiRepository : BaseRepository()
