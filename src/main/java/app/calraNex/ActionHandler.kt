package app.calraNex

import app.activity.BaseFragment

/**
 * Base of [CalraNexFragment] (the trip sheet's help-centre card): an injected fragment whose
 * navigators are set by the fragment component on its first attach and whose view model comes
 * from the view-model component.
 */
internal abstract class ActionHandler : BaseFragment()
