/*
 * Ties each mission kind to a fixed string id and finds a kind from its id.
 */
package app.mission

enum class MissionType(val id: String) {
    FirstMove("d1db70f1-0c89-4b5c-aee9-a69bb05cb158"),
    Crewser("6bb9f9af-4e40-4732-a9a5-e795d6ca3477"),
    ScoreAfterFour("c1a3687f-95db-4e0c-b32e-dbc78c02f6fe"),
    HighFive("bb79abee-4c0f-46c3-8611-5e604bf3c1d6"),
    TourDeLunch("57f30cd9-27d8-4ec7-bcb0-65ee74d107b9"),
    Milestone("ecf23791-5f2a-4174-8a99-ffd8dded1268"),
    FastLane("1758a1cd-da44-4a00-9ae0-4828941ce7f1"),
    GoldRush("7db5aa84-4836-4a27-aed0-d70acbdfea3d"),
    Promo("f653e3fc-5eba-4c62-8373-3709f9c7ca1b");

    companion object {
        /**
         * Searches the entries in order and returns null when no id matches exactly, so an id that
         * differs only in case also gives null.
         */
        fun fromId(id: String) = entries.find { it.id == id }
    }
}
