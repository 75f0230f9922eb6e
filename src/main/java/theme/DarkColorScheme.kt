/*
 * Defines 84 colors as properties of a singleton, each from a packed 0xAARRGGBB literal with alpha
 * in the top byte. Kotlin chooses Color(Int) or Color(Long) by whether the literal fits in an Int,
 * and both read the same 32-bit layout. Several values repeat, both within this object and in
 * LightColorScheme, and each repeat is a separate val.
 */
package theme

import androidx.compose.ui.graphics.Color

/**
 * Kotlin creates the single instance, and with it every Color below, on first access to the
 * object.
 */
object DarkColorScheme {
    /**
     * Color(Long) takes values above Int.MAX_VALUE (2147483647), which a signed Int cannot hold.
     */
    val darkScheme1 =  Color(4294967295)
    /**
     * Same value as entries 4 and 32, so the three compare equal. Each is set on its own line, so
     * editing one leaves the others unchanged.
     */
    val darkScheme2 =  Color(4293322728)
    val darkScheme3 =  Color(4293980401)
    val darkScheme4 =  Color(4293322728)
    val darkScheme5 =  Color(4289967801)
    val darkScheme6 =  Color(4278193173)
    val darkScheme7 =  Color(4284902771)
    val darkScheme8 =  Color(4294637814)
    val darkScheme9 =  Color(4294309106)
    val darkScheme10 =  Color(4294700011)
    val darkScheme11 =  Color(4293326835)
    /**
     * This value fits in an Int, so it goes through Color(Int).
     */
    val darkScheme12 =  Color(436210709)
    val darkScheme13 =  Color(4278193173)
    val darkScheme14 =  Color(4284902771)
    val darkScheme15 =  Color(4289967801)
    /**
     * 4294967295 is 0xFFFFFFFF: alpha and all three channels at their maximum, which is opaque
     * white. Entries 1, 18, 19, 21 to 28, 46 and 76 hold the same value.
     */
    val darkScheme16 =  Color(4294967295)
    val darkScheme17 =  Color(4290036479)
    val darkScheme18 =  Color(4294967295)
    val darkScheme19 =  Color(4294967295)
    val darkScheme20 =  Color(4289967801)
    val darkScheme21 =  Color(4294967295)
    val darkScheme22 =  Color(4294967295)
    val darkScheme23 =  Color(4294967295)
    val darkScheme24 =  Color(4294967295)
    val darkScheme25 =  Color(4294967295)
    val darkScheme26 =  Color(4294967295)
    val darkScheme27 =  Color(4294967295)
    val darkScheme28 =  Color(4294967295)
    val darkScheme29 =  Color(4278530815)
    val darkScheme30 =  Color(4282607103)
    val darkScheme31 =  Color(4286748927)
    val darkScheme32 =  Color(4293322728)
    val darkScheme33 =  Color(4278530815)
    val darkScheme34 =  Color(4282607103)
    val darkScheme35 =  Color(4290036479)
    val darkScheme36 =  Color(4286748927)
    val darkScheme37 =  Color(4278193173)
    val darkScheme38 =  Color(4284902771)
    val darkScheme39 =  Color(4289967801)
    val darkScheme40 =  Color(4278530815)
    val darkScheme41 =  Color(4278463184)
    val darkScheme42 =  Color(4286748927)
    val darkScheme43 =  Color(4294309106)
    val darkScheme44 =  Color(4294637814)
    val darkScheme45 =  Color(4293979364)
    val darkScheme46 =  Color(4294967295)
    val darkScheme47 =  Color(4292729811)
    val darkScheme48 =  Color(4294637814)
    val darkScheme49 =  Color(4292555314)
    val darkScheme50 =  Color(4294700011)
    val darkScheme51 =  Color(4293158245)
    val darkScheme52 =  Color(4294096823)
    val darkScheme53 =  Color(4289669676)
    val darkScheme54 =  Color(4292890961)
    val darkScheme55 =  Color(4278233739)
    val darkScheme56 =  Color(4293326835)
    val darkScheme57 =  Color(4278223469)
    val darkScheme58 =  Color(4282433448)
    val darkScheme59 =  Color(4289967801)
    val darkScheme60 =  Color(4289967801)
    val darkScheme61 =  Color(4293716966)
    val darkScheme62 =  Color(4292729811)
    val darkScheme63 =  Color(4292729811)
    val darkScheme64 =  Color(4293979364)
    val darkScheme65 =  Color(4292729811)
    val darkScheme66 =  Color(4293979364)
    val darkScheme67 =  Color(4286633157)
    val darkScheme68 =  Color(4293761176)
    val darkScheme69 =  Color(4292729811)
    val darkScheme70 =  Color(4293979364)
    val darkScheme71 =  Color(4293716966)
    val darkScheme72 =  Color(4294637814)
    val darkScheme73 =  Color(4293306931)
    val darkScheme74 =  Color(4290545696)
    val darkScheme75 =  Color(4294637814)
    val darkScheme76 =  Color(4294967295)
    /**
     * Any value below 4278190080 (0xFF000000) has an alpha byte under 0xFF, so it draws
     * translucent. In this object that holds only for entries 12, 77, 78, 79, 82 and 83.
     */
    val darkScheme77 =  Color(2566917141)
    /**
     * 1725815763 is below 2147483647, so it goes through Color(Int); entry 82 does the same.
     */
    val darkScheme78 =  Color(1725815763)
    val darkScheme79 =  Color(3657433087)
    val darkScheme80 =  Color(4278193173)
    /**
     * 4278190080 is 0xFF000000: full alpha with zero red, green and blue, which is opaque black.
     * lightScheme81 has the same value.
     */
    val darkScheme81 =  Color(4278190080)
    val darkScheme82 =  Color(1023413269)
    /**
     * 2162023379 is just above 2147483647, so it needs Color(Long), not Color(Int).
     */
    val darkScheme83 =  Color(2162023379)
    /**
     * Same value as lightScheme84, so both schemes give this entry one color.
     */
    val darkScheme84 =  Color(4293306931)
}
