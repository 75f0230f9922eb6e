/*
 * Creates a new empty ArrayList of Any on every call, as a function object.
 */
package core.di

class ArrayListFactory : () -> ArrayList<Any> {

    override fun invoke(): ArrayList<Any> {
        return ArrayList()
    }

}
