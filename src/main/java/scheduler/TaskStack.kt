/*
 * Declares a singleton subclass of m_2 with no members of its own.
 */
package scheduler

import com.google.crypto.tink.shaded.protobuf.m_2

object TaskStack : m_2()
