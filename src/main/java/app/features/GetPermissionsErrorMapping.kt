package app.features
