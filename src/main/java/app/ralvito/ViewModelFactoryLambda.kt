/*
 * Stateless factory object that returns a new OfferDetailsFragment on each invoke.
 */
package app.ralvito

import app.offerdetails.OfferDetailsFragment

object ViewModelFactoryLambda : () -> OfferDetailsFragment {
        override fun invoke(): OfferDetailsFragment {
            return OfferDetailsFragment()
        }
    }
