package app.tasks

/** Holds the worker thread that TaskRunner kind 0 starts. */
class TaskHost(@JvmField val worker: Thread)
