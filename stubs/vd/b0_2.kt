// Stand-in for the Crashlytics report type under its shrunk name (only named as a type argument).
package vd

class b0_2
