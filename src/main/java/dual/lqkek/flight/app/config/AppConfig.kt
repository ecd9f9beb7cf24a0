package dual.lqkek.flight.app.config

/** The kind of build: the about dialog shows the version name only in a release build. */
enum class BuildType { DEBUG, RELEASE }

object AppConfig {
    /** The Maven build makes the app as it ships, so it is the release build. */
    val buildType: BuildType = BuildType.RELEASE
}
