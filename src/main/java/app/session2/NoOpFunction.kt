/*
 * A function that accepts any value and does nothing; INSTANCE shares one.
 */
package app.session2

public class NoOpFunction : (Any) -> Unit {
  override fun invoke(it: Any) {}

  public companion object {
    @JvmField
    public val INSTANCE: NoOpFunction = NoOpFunction()
  }
}
