package sessions

/** Its one caller, `app.injection.AlriRioModule`, only makes it. */
class SessionTracker
