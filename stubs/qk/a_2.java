// Stand-in for the SLF4J-style Logger interface under its shrunk name: the calls a logger takes.
package qk;

public interface a_2 {
    String getName();

    boolean e();

    void g(String message);

    void b(String message, kk.c_2 marker);

    void c(String message, Throwable throwable);

    void d(Object argument, String message);

    void f(String message, Integer argument, Object argument2);

    void a(String message);
}
