/*
 * Implements TelvoZoRepository on top of TelvoZoApi. TelvoZoProtoMapper turns model types into
 * protobuf requests and protobuf responses back into model results. Suspend methods run the call
 * in SafeRunner.runCatchingSuspend and turn a caught throwable into an error result through the
 * matching from factory. Single methods get the same effect with map and onErrorReturn, using the
 * mapper objects. The code reads no data from create and update responses, so any call that
 * completes becomes Success.
 */
package trip.feedback.client

import feedbackmapping.TelvoZoProtoMapper
import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.CreateFeedback
import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.CreateFeedbackResult
import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.RequestFeedbackCategoriesResult
import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.UpdateFeedback
import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.UpdateFeedbackResult
import io.jallalio.protos.customer.telvozo.http.v2.CreateFeedback as CreateFeedback2
import io.jallalio.protos.customer.telvozo.http.v2.CreateFeedbackResult as CreateFeedbackResult2
import io.jallalio.protos.customer.telvozo.http.v2.RequestFeedbackCategoriesResult as RequestFeedbackCategoriesResult2
import io.jallalio.protos.customer.telvozo.http.v2.UpdateFeedbackResult as UpdateFeedbackResult2
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import app.util3.SafeRunner

class TelvoZoRepositoryImpl(
    private val telvoZoApiClient: TelvoZoApi
) : TelvoZoRepository {
    override suspend fun fetchFeedbackCategories(): RequestFeedbackCategoriesResult =
        SafeRunner.runCatchingSuspend {
            // toModel runs inside the catching block, so a failure while converting the response
            // also becomes an error result.
            TelvoZoProtoMapper.toModel(telvoZoApiClient.fetchFeedbackCategories())
        }.getOrElse {
            RequestFeedbackCategoriesResult.from(it)
        }

    // maps the response and turns any error into an error result
    override fun rxFeedbackCategories(): Single<RequestFeedbackCategoriesResult> =
        telvoZoApiClient.rxFeedbackCategories().map(RequestCategoriesResultMapper).onErrorReturn(ErrorMapper)

    override fun rxCreateFeedback(createFeedback: CreateFeedback): Single<CreateFeedbackResult> {
        // The fields are passed by position, so their order must match the parameters of the
        // protobuf constructor. The request is built when the method is called, outside the
        // Single.
        val rxCreateFeedback =
            CreateFeedback2(
                createFeedback.tripId,
                createFeedback.isPositive
            )

        return telvoZoApiClient.rxCreateFeedback(rxCreateFeedback).map(CreateFeedbackResultMapper)
            .onErrorReturn(CreateFeedbackErrorMapper)
    }

    override suspend fun updateFeedback(feedback: UpdateFeedback): UpdateFeedbackResult =
        SafeRunner.runCatchingSuspend {
            // toProto runs inside the catching block, unlike in rxUpdateFeedback, so a mapping
            // exception here becomes an error result.
            telvoZoApiClient.updateFeedbackDetailed(TelvoZoProtoMapper.toProto(feedback))
            // The returned message is discarded. Reaching this line means the POST completed
            // without throwing, and that is reported as Success.
            UpdateFeedbackResult.Success
        }.getOrElse {
            UpdateFeedbackResult.from(it)
        }

    /**
     * toProto runs when this method is called, before the Single is built. A mapping exception is
     * therefore thrown to the caller instead of reaching UpdateFeedbackErrorMapper.
     */
    override fun rxUpdateFeedback(updateFeedback: UpdateFeedback): Single<UpdateFeedbackResult> =
        telvoZoApiClient.rxUpdateFeedbackDetailed(TelvoZoProtoMapper.toProto(updateFeedback))
            .map(UpdateFeedbackResultMapper)
            .onErrorReturn(UpdateFeedbackErrorMapper)

    object RequestCategoriesResultMapper :
        Function<RequestFeedbackCategoriesResult2, RequestFeedbackCategoriesResult> {
        override fun apply(result: RequestFeedbackCategoriesResult2): RequestFeedbackCategoriesResult =
            TelvoZoProtoMapper.toModel(result)
    }

    object CreateFeedbackResultMapper :
        Function<CreateFeedbackResult2, CreateFeedbackResult> {
        /**
         * The response content is ignored, so every successful emission maps to Success and
         * failures show up only through CreateFeedbackErrorMapper.
         */
        override fun apply(result: CreateFeedbackResult2): CreateFeedbackResult =
            CreateFeedbackResult.Success
    }

    object UpdateFeedbackResultMapper :
        Function<UpdateFeedbackResult2, UpdateFeedbackResult> {
        /**
         * As with create, any completed update maps to Success; failures reach the caller only
         * through UpdateFeedbackErrorMapper.
         */
        override fun apply(result: UpdateFeedbackResult2): UpdateFeedbackResult =
            UpdateFeedbackResult.Success
    }
}
