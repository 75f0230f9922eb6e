package mapitems

/** The module instance of `app.injection.AlriRioModule`'s session-tracker provider (no file held it; written empty). */
class MapItem
