package app.watchdog

/**
 * App-wide watchdog, created once by the singleton component and injected into App, which only
 * checks that it is there.
 */
class WatchDogManager
