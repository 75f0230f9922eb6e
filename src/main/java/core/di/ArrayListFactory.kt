package core.di

class ArrayListFactory : kk.s_2<ArrayList<Any>> {

    /**
     * Every call returns a new, empty list, never a shared one.
     */
    override fun a(): ArrayList<Any> {
        return ArrayList()
    }

}
