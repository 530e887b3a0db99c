// Stand-in for the SLF4J-style Marker under its shrunk name (only named as a parameter type).
package kk

interface c_2
