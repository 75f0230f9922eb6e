package io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.boardingauthentication
