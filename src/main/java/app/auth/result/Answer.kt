/*
 * Three-way outcome: yes, no or error, each a singleton data object.
 */
package app.auth.result

sealed class Answer {
    data object Yes : Answer()
    data object No : Answer()
    data object Error : Answer()
}
