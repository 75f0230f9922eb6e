/*
 * Marks a Preferences store as the common kind without adding methods.
 */
package app.preferences

interface CommonPreferences : Preferences
