package theme

import graphics.colorOf
import graphics.colorOfInt

/**
 * Entries are numbered 1 to 84, as in DarkColorScheme. Equal values are separate entries, so
 * editing one leaves the others unchanged.
 */
object LightColorScheme {
    /**
     * colorOf takes values above Int.MAX_VALUE (2147483647), such as 4279706154, which a signed
     * Int cannot hold.
     */
    val lightScheme1 =  colorOf( 4279706154)
    val lightScheme2 =  colorOf( 4279180067)
    val lightScheme3 =  colorOf( 4279377189)
    val lightScheme4 =  colorOf( 4280890170)
    val lightScheme5 =  colorOf( 4279706154)
    val lightScheme6 =  colorOf( 4293651692)
    val lightScheme7 =  colorOf( 4287928733)
    val lightScheme8 =  colorOf( 4280692790)
    val lightScheme9 =  colorOf( 4281350462)
    val lightScheme10 =  colorOf( 4281279531)
    val lightScheme11 =  colorOf( 4279513654)
    /**
     * This value fits in an Int, so it goes through colorOfInt.
     */
    val lightScheme12 =  colorOfInt( 452984831)
    val lightScheme13 =  colorOf( 4293651692)
    val lightScheme14 =  colorOf( 4287928733)
    val lightScheme15 =  colorOf( 4282863702)
    val lightScheme16 =  colorOf( 4293651692)
    val lightScheme17 =  colorOf( 4280106965)
    val lightScheme18 =  colorOf( 4291743954)
    val lightScheme19 =  colorOf( 4279706154)
    val lightScheme20 =  colorOf( 4282863702)
    val lightScheme21 =  colorOf( 4293651692)
    val lightScheme22 =  colorOf( 4279706154)
    val lightScheme23 =  colorOf( 4279706154)
    val lightScheme24 =  colorOf( 4279706154)
    val lightScheme25 =  colorOf( 4293651692)
    val lightScheme26 =  colorOf( 4293651692)
    val lightScheme27 =  colorOf( 4293651692)
    val lightScheme28 =  colorOf( 4293651692)
    val lightScheme29 =  colorOf( 4278463184)
    val lightScheme30 =  colorOf( 4278395028)
    val lightScheme31 =  colorOf( 4278328438)
    val lightScheme32 =  colorOf( 4293322728)
    val lightScheme33 =  colorOf( 4279850739)
    val lightScheme34 =  colorOf( 4279320236)
    val lightScheme35 =  colorOf( 4279054984)
    val lightScheme36 =  colorOf( 4279054984)
    val lightScheme37 =  colorOf( 4293651692)
    val lightScheme38 =  colorOf( 4286876303)
    val lightScheme39 =  colorOf( 4282863702)
    val lightScheme40 =  colorOf( 4279850739)
    val lightScheme41 =  colorOf( 4278463184)
    val lightScheme42 =  colorOf( 4279449742)
    val lightScheme43 =  colorOf( 4280100654)
    val lightScheme44 =  colorOf( 4279442982)
    val lightScheme45 =  colorOf( 4282600271)
    val lightScheme46 =  colorOf( 4285757304)
    val lightScheme47 =  colorOf( 4280692790)
    val lightScheme48 =  colorOf( 4280100654)
    val lightScheme49 =  colorOf( 4289669676)
    val lightScheme50 =  colorOf( 4281279531)
    val lightScheme51 =  colorOf( 4287374376)
    val lightScheme52 =  colorOf( 4285079075)
    val lightScheme53 =  colorOf( 4294595154)
    val lightScheme54 =  colorOf( 4289669676)
    val lightScheme55 =  colorOf( 4278225523)
    val lightScheme56 =  colorOf( 4279513654)
    val lightScheme57 =  colorOf( 4278237849)
    val lightScheme58 =  colorOf( 4278225523)
    val lightScheme59 =  colorOf( 4286876303)
    val lightScheme60 =  colorOf( 4286876303)
    val lightScheme61 =  colorOf( 4282600271)
    val lightScheme62 =  colorOf( 4285757304)
    val lightScheme63 =  colorOf( 4282600271)
    val lightScheme64 =  colorOf( 4281350462)
    val lightScheme65 =  colorOf( 4282600271)
    val lightScheme66 =  colorOf( 4281350462)
    val lightScheme67 =  colorOf( 4278873696)
    val lightScheme68 =  colorOf( 4286917423)
    val lightScheme69 =  colorOf( 4285757304)
    val lightScheme70 =  colorOf( 4282600271)
    val lightScheme71 =  colorOf( 4280692790)
    val lightScheme72 =  colorOf( 4280692790)
    val lightScheme73 =  colorOf( 4290284077)
    val lightScheme74 =  colorOf( 4289429023)
    val lightScheme75 =  colorOf( 4278719260)
    val lightScheme76 =  colorOf( 4279706154)
    /**
     * 3858762773 is still above 2147483647, so it goes through colorOf.
     */
    val lightScheme77 =  colorOf( 3858762773)
    val lightScheme78 =  colorOf( 2566917141)
    val lightScheme79 =  colorOf( 3640658965)
    val lightScheme80 =  colorOf( 4278719260)
    val lightScheme81 =  colorOf( 4278190080)
    val lightScheme82 =  colorOfInt( 1711279125)
    val lightScheme83 =  colorOfInt( 856628003)
    /**
     * Same value as darkScheme84, and entry 81 also matches its dark counterpart; change both to
     * keep them equal.
     */
    val lightScheme84 =  colorOf( 4293306931)
}
