/*
 * Defines 84 colors as properties of a singleton, named lightScheme1 to lightScheme84 in the same
 * way as DarkColorScheme. Each is a packed 0xAARRGGBB literal, and Kotlin picks Color(Int) or
 * Color(Long) by whether the literal fits in an Int; both read the same 32-bit layout. Many values
 * repeat here, and some match entries in DarkColorScheme.
 */
package theme

import androidx.compose.ui.graphics.Color

/**
 * Kotlin creates the single instance, and with it every Color below, on first access to the
 * object.
 */
object LightColorScheme {
    /**
     * Color(Long) takes values above Int.MAX_VALUE (2147483647), such as 4279706154, which a signed
     * Int cannot hold.
     */
    val lightScheme1 =  Color(4279706154)
    val lightScheme2 =  Color(4279180067)
    val lightScheme3 =  Color(4279377189)
    val lightScheme4 =  Color(4280890170)
    /**
     * Same value as entries 1, 19, 22 to 24 and 76. They compare equal but are separate vals, so
     * editing one leaves the rest unchanged.
     */
    val lightScheme5 =  Color(4279706154)
    /**
     * Entries 13, 16, 21, 25 to 28 and 37 share this value.
     */
    val lightScheme6 =  Color(4293651692)
    val lightScheme7 =  Color(4287928733)
    val lightScheme8 =  Color(4280692790)
    val lightScheme9 =  Color(4281350462)
    val lightScheme10 =  Color(4281279531)
    val lightScheme11 =  Color(4279513654)
    /**
     * This value fits in an Int, so it goes through Color(Int).
     */
    val lightScheme12 =  Color(452984831)
    val lightScheme13 =  Color(4293651692)
    val lightScheme14 =  Color(4287928733)
    val lightScheme15 =  Color(4282863702)
    val lightScheme16 =  Color(4293651692)
    val lightScheme17 =  Color(4280106965)
    val lightScheme18 =  Color(4291743954)
    val lightScheme19 =  Color(4279706154)
    val lightScheme20 =  Color(4282863702)
    val lightScheme21 =  Color(4293651692)
    val lightScheme22 =  Color(4279706154)
    val lightScheme23 =  Color(4279706154)
    val lightScheme24 =  Color(4279706154)
    val lightScheme25 =  Color(4293651692)
    val lightScheme26 =  Color(4293651692)
    val lightScheme27 =  Color(4293651692)
    val lightScheme28 =  Color(4293651692)
    val lightScheme29 =  Color(4278463184)
    val lightScheme30 =  Color(4278395028)
    val lightScheme31 =  Color(4278328438)
    /**
     * Same value as darkScheme32, darkScheme2 and darkScheme4.
     */
    val lightScheme32 =  Color(4293322728)
    val lightScheme33 =  Color(4279850739)
    val lightScheme34 =  Color(4279320236)
    val lightScheme35 =  Color(4279054984)
    val lightScheme36 =  Color(4279054984)
    val lightScheme37 =  Color(4293651692)
    val lightScheme38 =  Color(4286876303)
    val lightScheme39 =  Color(4282863702)
    val lightScheme40 =  Color(4279850739)
    val lightScheme41 =  Color(4278463184)
    val lightScheme42 =  Color(4279449742)
    val lightScheme43 =  Color(4280100654)
    val lightScheme44 =  Color(4279442982)
    val lightScheme45 =  Color(4282600271)
    val lightScheme46 =  Color(4285757304)
    val lightScheme47 =  Color(4280692790)
    val lightScheme48 =  Color(4280100654)
    val lightScheme49 =  Color(4289669676)
    val lightScheme50 =  Color(4281279531)
    val lightScheme51 =  Color(4287374376)
    val lightScheme52 =  Color(4285079075)
    val lightScheme53 =  Color(4294595154)
    val lightScheme54 =  Color(4289669676)
    val lightScheme55 =  Color(4278225523)
    val lightScheme56 =  Color(4279513654)
    val lightScheme57 =  Color(4278237849)
    val lightScheme58 =  Color(4278225523)
    val lightScheme59 =  Color(4286876303)
    val lightScheme60 =  Color(4286876303)
    val lightScheme61 =  Color(4282600271)
    val lightScheme62 =  Color(4285757304)
    val lightScheme63 =  Color(4282600271)
    val lightScheme64 =  Color(4281350462)
    val lightScheme65 =  Color(4282600271)
    val lightScheme66 =  Color(4281350462)
    val lightScheme67 =  Color(4278873696)
    val lightScheme68 =  Color(4286917423)
    val lightScheme69 =  Color(4285757304)
    val lightScheme70 =  Color(4282600271)
    val lightScheme71 =  Color(4280692790)
    val lightScheme72 =  Color(4280692790)
    val lightScheme73 =  Color(4290284077)
    val lightScheme74 =  Color(4289429023)
    val lightScheme75 =  Color(4278719260)
    val lightScheme76 =  Color(4279706154)
    /**
     * 3858762773 is still above 2147483647, so it goes through Color(Long).
     */
    val lightScheme77 =  Color(3858762773)
    /**
     * 2566917141 is the same literal as darkScheme77. Like entries 12, 77, 79, 82 and 83, it lies
     * below 4278190080 (0xFF000000), so its alpha byte is under 0xFF and it draws translucent; no
     * other entry here does.
     */
    val lightScheme78 =  Color(2566917141)
    val lightScheme79 =  Color(3640658965)
    val lightScheme80 =  Color(4278719260)
    /**
     * 4278190080 is 0xFF000000: full alpha with zero red, green and blue, which is opaque black,
     * the same as darkScheme81.
     */
    val lightScheme81 =  Color(4278190080)
    val lightScheme82 =  Color(1711279125)
    /**
     * 856628003 divided by 16777216 gives 51, so the alpha byte is 51 of 255 and this color is
     * mostly transparent.
     */
    val lightScheme83 =  Color(856628003)
    /**
     * Same value as darkScheme84.
     */
    val lightScheme84 =  Color(4293306931)
}
