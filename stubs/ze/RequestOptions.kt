// Stand-in for the download options of the on-device translation service (not rebuilt here).
package ze

class RequestOptions
