package app.ui

// Define an empty lambda that matches the expected type
val EmptyUnitLambda: () -> Unit = object : () -> Unit {
    // Does nothing; fits wherever a no-op () -> Unit callback is required.
    override fun invoke() {

    }
}
