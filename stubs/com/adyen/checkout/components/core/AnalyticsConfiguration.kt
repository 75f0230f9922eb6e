// Stand-in for Adyen Checkout's analytics settings (not served): the level the components would
// report at; the stand-in components report nothing.
package com.adyen.checkout.components.core

enum class AnalyticsLevel { ALL, NONE }

class AnalyticsConfiguration(val level: AnalyticsLevel)
