package mapitems

/** The module instance of `app.injection.AlriRioModule`'s session-tracker provider (empty). */
class MapItem
