package app.pusher.testing

// Intentionally empty class.
class PusherTestPlaceholder
