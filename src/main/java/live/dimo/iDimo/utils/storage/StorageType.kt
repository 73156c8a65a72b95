package live.dimo.iDimo.utils.storage

/**
 * The app's storage folders, relative to AccountIdHolder.basePath; RoomApplication creates each
 * of them at start.
 */
enum class StorageType(val storagePath: String) {
    TYPE_SVGA("svga/"),
    TYPE_VAP("vap/")
}
