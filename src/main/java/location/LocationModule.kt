package location

/** The location module: its instance selects `LocationStorageModule.createLocationStorage`. */
class LocationModule
