package storage

/**
 * Holds the app's base storage directory (ending in "/"), chosen by RoomApplication at start;
 * the StorageType folders live under it.
 */
class AccountIdHolder private constructor() {

    var basePath: String? = null

    companion object {
        private val instance = AccountIdHolder()

        @JvmStatic
        fun getInstance(): AccountIdHolder = instance
    }
}
