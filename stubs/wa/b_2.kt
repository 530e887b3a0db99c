// Stand-in for dagger's Factory (a Provider) under its shrunk name.
package wa

interface b_2 : cg.a_2
