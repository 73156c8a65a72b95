package live.dimo.iDimo.api

/** Web pages the app opens by fixed address. */
object Api {
    /** The help page (rules of the room rocket and other features). */
    const val URL_HELP = "https://www.service.example/web/help.html"
}
