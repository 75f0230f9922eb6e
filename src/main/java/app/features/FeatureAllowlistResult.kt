package app.features

/**
 * The [FeatureAllowlistResult] is the result of fetching the allowlisted features for the user
 */
sealed class FeatureAllowlistResult {

  /**
   * The [FeatureAllowlistResult.Success] class represents that the result was retrieved and can be accessed by the
   * [features] attribute. This contains the allowlisted [Feature]s.
   */
  data class Success(val features: List<Feature>) : FeatureAllowlistResult()

  /**
   * The [FeatureAllowlistResult.Failure] class represents that there was an error trying to fetch features and represents
   * the reason of the failure.
   */
  sealed class Failure : FeatureAllowlistResult() {

    /**
     * The [FeatureAllowlistResult.Failure.InvalidToken] is when the token is not valid.
     */
    data object InvalidToken : Failure()

    /**
     * The [FeatureAllowlistResult.Failure.GeneralError] indicates there was a general issue trying to fetch the
     * allowlist.
     */
    data object GeneralError : Failure()

    /**
     * The [FeatureAllowlistResult.Failure.Unknown] indicates an unknown failure.
     */
    data object Unknown : Failure()
  }
}
