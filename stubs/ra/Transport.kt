// Stand-ins for datatransport's Transport (f_2) and Priority (d_2) under their shrunk names.
package ra

interface f_2<T>

enum class d_2 { DEFAULT, HIGHEST }
