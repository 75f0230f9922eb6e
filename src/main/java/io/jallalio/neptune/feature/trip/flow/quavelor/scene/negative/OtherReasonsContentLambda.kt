package io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative
