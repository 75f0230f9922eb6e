/*
 * Builds a fixed set of loyalty missions on every read, plus one optional time-limited challenge
 * whose shape depends on a phase read from settings. Eight missions are always present, all
 * completed and without a time window. The challenge's window is placed relative to the clock's
 * current instant, so it moves forward with each call rather than being stored. Sign-up and
 * mark-as-shown only report success and change nothing, so getMissionStates returns the same
 * missions however often the other two are called, apart from the clock-relative challenge dates.
 */
package campaign

import app.config.SettingsReader
import challenge.ChallengeState
import mission.MarkMissionsAsShownRequest
import mission.MarkMissionsAsShownResult
import mission.Mission
import mission.Mission.BinaryMission
import mission.Mission.ProgressMission
import mission.MissionsState
import mission.MissionsUpdateResult
import util.time.ClockProvider
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * Implements LoyaltyRepository from constant data; configProvider is read only for the challenge
 * phase, and clockProvider only to anchor the challenge dates.
 */
class ChallengeRepository(
    private val configProvider: SettingsReader,
    private val clockProvider: ClockProvider,
) : LoyaltyRepository {

    /**
     * Returns Success without touching any state, so a later getMissionStates call is unaffected
     * by sign-up.
     */
    override suspend fun signUp(): MissionsUpdateResult = MissionsUpdateResult.Success

    /**
     * Rebuilds the list on each call, so a change to the settings value or the clock shows up on
     * the next call with no caching or invalidation.
     */
    override suspend fun getMissionStates(): MissionsState {
        // The explicit Mission type argument lets both BinaryMission and ProgressMission be added;
        // each item is appended through also(::add), so list order is the order of these blocks,
        // with the challenge last.
        val missions = buildList<Mission> {
            // Text maps are keyed by language code, and their entry order differs between
            // missions, which does not matter for lookups by key; every mission here carries both
            // "en" and "de".
            BinaryMission(
                id = "d1db70f1-0c89-4b5c-aee9-a69bb05cb158",
                title = mapOf(
                    "de" to "Startklar",
                    "en" to "First Move",
                ),
                subtitle = mapOf(
                    "en" to "Join NOVARIDE Move",
                    "de" to "Mach mit bei NOVARIDE Move",
                ),
                description = mapOf(
                    "en" to "Let’s go! Great to have you with us. Together we can make a difference and do good for our cities and the environment.",
                    "de" to "Los geht’s! Toll, dass du dabei bist. Gemeinsam können wir was bewegen und unseren Städten und der Umwelt was Gutes tun.",
                ),
                isCompleted = true,
                startDateTime = null,
                endDateTime = null,
                isVisible = true,
            ).also(::add)

            BinaryMission(
                id = "6bb9f9af-4e40-4732-a9a5-e795d6ca3477",
                title = mapOf(
                    "de" to "Fahrfreunde",
                    "en" to "Crewser",
                ),
                subtitle = mapOf(
                    "en" to "Share a NOVARIDE with 4 friends",
                    "de" to "Nimm 4 Freunde im NOVARIDE mit",
                ),
                description = mapOf(
                    "en" to "Share your ride with four friends to reduce traffic. This way, both you and your city enjoy a great time together.",
                    "de" to "Teil dir deine Fahrt mit vier Freunden und entlaste damit den Verkehr. So haben du und deine Stadt beide eine gute Zeit.",
                ),
                isCompleted = true,
                startDateTime = null,
                endDateTime = null,
                isVisible = true,
            ).also(::add)

            BinaryMission(
                id = "c1a3687f-95db-4e0c-b32e-dbc78c02f6fe",
                title = mapOf(
                    "en" to "Score after Four",
                    "de" to "Vier gewinnt",
                ),
                subtitle = mapOf(
                    "en" to "Book a ride between 4:00 – 6:00 pm",
                    "de" to "Buche zwischen 16:00 – 18:00 Uhr",
                ),
                description = mapOf(
                    "de" to "Nach Vier ist kurz vor: Schluss für heute! Starte mit uns stressfrei und 100% lokal emissionsfrei in den Feierabend.",
                    "en" to "After four means: It’s almost time to go home! Start stress-free and 100% locally emission-free into your afterwork mood.",
                ),
                isCompleted = true,
                startDateTime = null,
                endDateTime = null,
                isVisible = true,
            ).also(::add)

            // Progress missions start with progressStart equal to progressEnd and isCompleted set,
            // e.g. 5 and 5, so each shows as fully done.
            ProgressMission(
                id = "bb79abee-4c0f-46c3-8611-5e604bf3c1d6",
                title = mapOf(
                    "en" to "High Five",
                    "de" to "High Five",
                ),
                subtitle = mapOf(
                    "de" to "Fahre 5 Tage hintereinander",
                    "en" to "Ride 5 days in a row",
                ),
                description = mapOf(
                    "en" to "Leave your car at home and make yourself comfortable: Share a NOVARIDE for five days in a row and there’s one less car on the road.",
                    "de" to "Lass dein Auto stehen und mach’s dir bequem: Fahre fünf Tage hintereinander NOVARIDE und schon ist ein Auto weniger unterwegs.",
                ),
                progressStart = 5,
                progressEnd = 5,
                isCompleted = true,
                startDateTime = null,
                endDateTime = null,
                isVisible = true,
            ).also(::add)

            ProgressMission(
                id = "57f30cd9-27d8-4ec7-bcb0-65ee74d107b9",
                title = mapOf(
                    "en" to "Tour de Lunch",
                    "de" to "Tour de Lunch",
                ),
                subtitle = mapOf(
                    "en" to "Book 3 x between 11:30 am – 3:30 pm",
                    "de" to "Buche 3 x zwischen 11:30 – 15:30 Uhr",
                ),
                description = mapOf(
                    "en" to "Rediscover your lunch break: Book a NOVARIDE three times during lunchtime and enjoy a relaxing, eco-friendly trip.",
                    "de" to "Entdecke deine Mittagspause neu: Buche drei Mal ein NOVARIDE zur Lunchtime und sei entspannt und umweltfreundlich unterwegs.",
                ),
                progressStart = 3,
                progressEnd = 3,
                isCompleted = true,
                startDateTime = null,
                endDateTime = null,
                isVisible = true,
            ).also(::add)

            ProgressMission(
                id = "ecf23791-5f2a-4174-8a99-ffd8dded1268",
                title = mapOf(
                    "en" to "Milestone",
                    "de" to "Meilenstein",
                ),
                subtitle = mapOf(
                    "en" to "Ride 5 x by NOVARIDE",
                    "de" to "Fahre 5 x im NOVARIDE mit",
                ),
                description = mapOf(
                    "en" to "Every move counts! Share five NOVARIDE rides and the first milestone for less CO₂ on our roads is reached.",
                    "de" to "Jeder Move zählt! Teile dir fünf Fahrten im NOVARIDE und der erste Meilenstein für weniger CO₂ auf unseren Straßen ist erreicht.",
                ),
                progressStart = 5,
                progressEnd = 5,
                isCompleted = true,
                startDateTime = null,
                endDateTime = null,
                isVisible = true,
            ).also(::add)

            ProgressMission(
                id = "1758a1cd-da44-4a00-9ae0-4828941ce7f1",
                title = mapOf(
                    "en" to "Fast Lane",
                    "de" to "Überholspur",
                ),
                subtitle = mapOf(
                    "en" to "Ride 30 x by NOVARIDE",
                    "de" to "Fahre 30 x im NOVARIDE mit",
                ),
                description = mapOf(
                    "de" to "Hey, du startest durch! Teile dir 30 Fahrten und reduziere den Lärm, Stress und die dicke Luft in deiner Stadt.",
                    "en" to "Hey, you’re taking off! Share 30 NOVARIDE rides and reduce the noise, stress and thick air to let your city breathe.",
                ),
                progressStart = 30,
                progressEnd = 30,
                isCompleted = true,
                startDateTime = null,
                endDateTime = null,
                isVisible = true,
            ).also(::add)

            ProgressMission(
                id = "7db5aa84-4836-4a27-aed0-d70acbdfea3d",
                title = mapOf(
                    "en" to "Gold Rush",
                    "de" to "Goldrausch",
                ),
                subtitle = mapOf(
                    "en" to "Ride 100 x by NOVARIDE",
                    "de" to "Fahre 100 x im NOVARIDE mit",
                ),
                description = mapOf(
                    "en" to "Mobility revolution, here we come! If everyone shares 100 trips, we’ll change our cities with a lasting effect.",
                    "de" to "Verkehrswende, wir kommen! Und du bist ganz vorn dabei: Wenn jeder 100 Fahrten teilt, verändern wir unsere Städte nachhaltig.",
                ),
                progressStart = 100,
                progressEnd = 100,
                isCompleted = true,
                startDateTime = null,
                endDateTime = null,
                isVisible = true,
            ).also(::add)

            // The when yields a Mission or null; null from the None phase is skipped by ?.also, so
            // the list holds eight missions then, and nine for every other phase.
            when (configProvider.readValue(ChallengeState.key)) {
                ChallengeState.Phase.None -> null
                // Teaser: the window opened two days before now and closes fourteen days after, a
                // sixteen-day span that contains now, with zero progress. For example, with now at
                // day 0, start is day -2 and end is day 14.
                ChallengeState.Phase.Teaser -> createChallenge(
                    startDateTime = clockProvider.clock.instant().minus(2, ChronoUnit.DAYS),
                    endDateTime = clockProvider.clock.instant().plus(14, ChronoUnit.DAYS),
                    progress = 0,
                    isCompleted = false,
                )
                // InProgress uses the same current window as Teaser and differs only in progress
                // 2.
                ChallengeState.Phase.InProgress -> createChallenge(
                    startDateTime = clockProvider.clock.instant().minus(2, ChronoUnit.DAYS),
                    endDateTime = clockProvider.clock.instant().plus(14, ChronoUnit.DAYS),
                    progress = 2,
                    isCompleted = false,
                )
                // Completed keeps the current window and passes progress 10, the same value
                // createChallenge uses for progressStart, together with isCompleted true.
                ChallengeState.Phase.Completed -> createChallenge(
                    startDateTime = clockProvider.clock.instant().minus(2, ChronoUnit.DAYS),
                    endDateTime = clockProvider.clock.instant().plus(14, ChronoUnit.DAYS),
                    progress = 10,
                    isCompleted = true,
                )
                // Ended shifts the window into the past: start 16 days ago, end 2 days ago, still
                // sixteen days long, so now lies after its end, with progress 2 and not completed.
                ChallengeState.Phase.Ended -> createChallenge(
                    startDateTime = clockProvider.clock.instant().minus(16, ChronoUnit.DAYS),
                    endDateTime = clockProvider.clock.instant().minus(2, ChronoUnit.DAYS),
                    progress = 2,
                    isCompleted = false,
                )
                // CompletedAndEnded uses the same past window as Ended and differs only in
                // isCompleted true, while progress stays 2.
                ChallengeState.Phase.CompletedAndEnded -> createChallenge(
                    startDateTime = clockProvider.clock.instant().minus(16, ChronoUnit.DAYS),
                    endDateTime = clockProvider.clock.instant().minus(2, ChronoUnit.DAYS),
                    progress = 2,
                    isCompleted = true,
                )
            }?.also(::add)
        }

        // Points and level are constants unrelated to the missions; highlights receives the whole
        // list, including the challenge when present.
        return MissionsState.MissionList(
            points = 1337,
            level = 9999,
            highlights = missions,
            isOkToShow = true,
        )
    }

    /**
     * Ignores the request and reports success, so no mission is ever stored as shown.
     */
    override suspend fun markMissionsAsShown(request: MarkMissionsAsShownRequest): MarkMissionsAsShownResult =
        MarkMissionsAsShownResult.Success

    companion object {
        /**
         * All phases produce a mission with the same id, so a consumer sees one mission whose
         * fields change across phases. Its text maps hold only "en", so a "de" lookup finds no
         * entry. The fixed 10 goes into progressStart and the phase's progress into progressEnd.
         */
        private fun createChallenge(
            startDateTime: Instant,
            endDateTime: Instant,
            progress: Int,
            isCompleted: Boolean,
        ) =
            ProgressMission(
                id = "f653e3fc-5eba-4c62-8373-3709f9c7ca1b",
                title = mapOf(
                    "en" to "Summer in the City",
                ),
                subtitle = mapOf(
                    "en" to "Take 10 rides until 12 August",
                ),
                description = mapOf(
                    "en" to "Hot summer? Stay cool and ride with NOVARIDE for a better climate.",
                ),
                progressStart = 10,
                progressEnd = progress,
                isCompleted = isCompleted,
                startDateTime = startDateTime,
                endDateTime = endDateTime,
                isVisible = true,
            )
    }
}
