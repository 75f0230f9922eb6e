package theme

import graphics.colorOf
import graphics.colorOfInt

/**
 * Entries are numbered 1 to 84, as in LightColorScheme. Repeated values are independent entries.
 */
object DarkColorScheme {
    /**
     * colorOf takes values above Int.MAX_VALUE (2147483647), which a signed Int cannot hold.
     */
    val darkScheme1 =  colorOf(  4294967295)
    val darkScheme2 =  colorOf(  4293322728)
    val darkScheme3 =  colorOf(  4293980401)
    val darkScheme4 =  colorOf(  4293322728)
    val darkScheme5 =  colorOf(  4289967801)
    val darkScheme6 =  colorOf(  4278193173)
    val darkScheme7 =  colorOf(  4284902771)
    val darkScheme8 =  colorOf(  4294637814)
    val darkScheme9 =  colorOf(  4294309106)
    val darkScheme10 =  colorOf(  4294700011)
    val darkScheme11 =  colorOf(  4293326835)
    /**
     * This value fits in an Int, so it goes through colorOfInt.
     */
    val darkScheme12 =  colorOfInt( 436210709)
    val darkScheme13 =  colorOf(  4278193173)
    val darkScheme14 =  colorOf(  4284902771)
    val darkScheme15 =  colorOf(  4289967801)
    val darkScheme16 =  colorOf(  4294967295)
    val darkScheme17 =  colorOf(  4290036479)
    val darkScheme18 =  colorOf(  4294967295)
    val darkScheme19 =  colorOf(  4294967295)
    val darkScheme20 =  colorOf(  4289967801)
    val darkScheme21 =  colorOf(  4294967295)
    val darkScheme22 =  colorOf(  4294967295)
    val darkScheme23 =  colorOf(  4294967295)
    val darkScheme24 =  colorOf(  4294967295)
    val darkScheme25 =  colorOf(  4294967295)
    val darkScheme26 =  colorOf(  4294967295)
    val darkScheme27 =  colorOf(  4294967295)
    val darkScheme28 =  colorOf(  4294967295)
    val darkScheme29 =  colorOf(  4278530815)
    val darkScheme30 =  colorOf(  4282607103)
    val darkScheme31 =  colorOf(  4286748927)
    val darkScheme32 =  colorOf(  4293322728)
    val darkScheme33 =  colorOf(  4278530815)
    val darkScheme34 =  colorOf(  4282607103)
    val darkScheme35 =  colorOf(  4290036479)
    val darkScheme36 =  colorOf(  4286748927)
    val darkScheme37 =  colorOf(  4278193173)
    val darkScheme38 =  colorOf(  4284902771)
    val darkScheme39 =  colorOf(  4289967801)
    val darkScheme40 =  colorOf(  4278530815)
    val darkScheme41 =  colorOf(  4278463184)
    val darkScheme42 =  colorOf(  4286748927)
    val darkScheme43 =  colorOf(  4294309106)
    val darkScheme44 =  colorOf(  4294637814)
    val darkScheme45 =  colorOf(  4293979364)
    val darkScheme46 =  colorOf(  4294967295)
    val darkScheme47 =  colorOf(  4292729811)
    val darkScheme48 =  colorOf(  4294637814)
    val darkScheme49 =  colorOf(  4292555314)
    val darkScheme50 =  colorOf(  4294700011)
    val darkScheme51 =  colorOf(  4293158245)
    val darkScheme52 =  colorOf(  4294096823)
    val darkScheme53 =  colorOf(  4289669676)
    val darkScheme54 =  colorOf(  4292890961)
    val darkScheme55 =  colorOf(  4278233739)
    val darkScheme56 =  colorOf(  4293326835)
    val darkScheme57 =  colorOf(  4278223469)
    val darkScheme58 =  colorOf(  4282433448)
    val darkScheme59 =  colorOf(  4289967801)
    val darkScheme60 =  colorOf(  4289967801)
    val darkScheme61 =  colorOf(  4293716966)
    val darkScheme62 =  colorOf(  4292729811)
    val darkScheme63 =  colorOf(  4292729811)
    val darkScheme64 =  colorOf(  4293979364)
    val darkScheme65 =  colorOf(  4292729811)
    val darkScheme66 =  colorOf(  4293979364)
    val darkScheme67 =  colorOf(  4286633157)
    val darkScheme68 =  colorOf(  4293761176)
    val darkScheme69 =  colorOf(  4292729811)
    val darkScheme70 =  colorOf(  4293979364)
    val darkScheme71 =  colorOf(  4293716966)
    val darkScheme72 =  colorOf(  4294637814)
    val darkScheme73 =  colorOf(  4293306931)
    val darkScheme74 =  colorOf(  4290545696)
    val darkScheme75 =  colorOf(  4294637814)
    val darkScheme76 =  colorOf(  4294967295)
    val darkScheme77 =  colorOf(  2566917141)
    /**
     * 1725815763 is below 2147483647, so it goes through colorOfInt; entry 82 does the same.
     */
    val darkScheme78 =  colorOfInt(  1725815763)
    val darkScheme79 =  colorOf(  3657433087)
    val darkScheme80 =  colorOf(  4278193173)
    val darkScheme81 =  colorOf(  4278190080)
    val darkScheme82 =  colorOfInt(  1023413269)
    /**
     * 2162023379 is just above 2147483647, so it needs colorOf, not colorOfInt.
     */
    val darkScheme83 =  colorOf(  2162023379)
    /**
     * Same value as lightScheme84.
     */
    val darkScheme84 =  colorOf(  4293306931)
}
