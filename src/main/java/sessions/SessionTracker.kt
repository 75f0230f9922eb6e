package sessions

/** Absent from the tree; written from its one caller, `app.injection.AlriRioModule`, which only makes it. */
class SessionTracker
