/*
 * Plays a looping video onto this TextureView's surface. openVideo needs both a URI and a surface,
 * so play() and onSurfaceTextureAvailable both call it and only the later of the two actually
 * opens the video. currentState tracks what the player is doing, while targetState records what
 * was requested; onPrepared starts playback only when the target is Playing. Losing the surface
 * releases the player and clears the request, and onVideoSizeChanged scales the texture so the
 * video fills the view.
 */
package io.jallalio.neptune.core.design.components.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import logging.Logger

/**
 * A basic looping video view component.
 */
class VideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextureView(context, attrs, 0, 0),
    TextureView.SurfaceTextureListener,
    MediaPlayer.OnInfoListener,
    MediaPlayer.OnErrorListener,
    MediaPlayer.OnPreparedListener,
    MediaPlayer.OnVideoSizeChangedListener {

    /**
     * openVideo reads this; changing it does not reopen a player that is already running.
     */
    var videoUri: Uri? = null
    /**
     * Created from the SurfaceTexture when it becomes available and released when it is destroyed;
     * null means there is nowhere to render.
     */
    var surface: Surface? = null
    var mediaPlayer: MediaPlayer? = null
    /**
     * The setter ignores values equal to the current one, so only real transitions are logged.
     */
    private var currentState = PlaybackState.Idle
        set(value) {
            if (value == field) return
            Logger.d("Changing current state %s to $value", field)
            field = value
        }
    /**
     * Lets play() called before preparation finishes still take effect once onPrepared runs.
     */
    private var targetState = PlaybackState.Idle
        set(value) {
            if (value == field) return
            Logger.d("Changing target state %s to $value", field)
            field = value
        }

    enum class PlaybackState {
        Error,
        Idle,
        Preparing,
        Prepared,
        Playing,
    }

    init {
        surfaceTextureListener = this@VideoView
    }

    /**
     * Sets the video to play from a resource of this app.
     *
     * @param videoResourceId resource ID of video.
     */
    fun setVideo(videoResourceId: Int) {
        // Only stores the URI; play() or an available surface must follow to load it.
        videoUri = Uri.parse("android.resource://${context.packageName}/$videoResourceId")
    }

    fun openVideo() {
        val uri = videoUri
        val surface = surface

        if (uri == null || surface == null) {
            Logger.d("Can't open video: videoUri null = %1\$s, surface null = %2\$s", uri == null, surface == null)
            return
        }

        // Passing false keeps targetState, so a pending play request survives the reopen.
        releasePlayer(false)

        Logger.d("Creating new looping media player for internal resource")
        try {
            mediaPlayer = MediaPlayer()
            mediaPlayer!!.apply {
                setOnInfoListener(this@VideoView)
                setOnErrorListener(this@VideoView)
                setOnPreparedListener(this@VideoView)
                setOnVideoSizeChangedListener(this@VideoView)
                setDataSource(context, uri)
                setSurface(surface)
                setScreenOnWhilePlaying(false)
                isLooping = true
                // Preparation runs asynchronously and ends in onPrepared or onError.
                prepareAsync()
            }
            currentState = PlaybackState.Preparing
        } catch (exception: Exception) {
            Logger.e(exception, "Error while loading authentication_welcome_intro video")
            // Any setup failure marks both current and target state as Error.
            targetState = PlaybackState.Error.also { currentState = it }
        }
    }

    fun play() {
        targetState = PlaybackState.Playing
        openVideo()
    }

    /**
     * Passing true also forgets the play request, as happens when the surface is destroyed.
     */
    fun releasePlayer(resetTargetState: Boolean) {
        Logger.d("Releasing MediaPlayer (exists = %1\$s)", mediaPlayer != null)
        mediaPlayer?.run {
            setSurface(null)
            reset()
            release()
            mediaPlayer = null
            currentState = PlaybackState.Idle
            if (resetTargetState) targetState = PlaybackState.Idle
        }
    }

    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        Logger.w("MediaPlayer error: what = %1\$d, extra =  %2\$d", what, extra)
        currentState = PlaybackState.Error
        targetState = PlaybackState.Error
        // Returning false lets MediaPlayer go on to its completion listener, which this class does
        // not set.
        return false
    }

    override fun onInfo(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        Logger.d("MediaPlayer info: what = %1\$d, extra = %2\$d", what, extra)
        return false
    }

    override fun onPrepared(mp: MediaPlayer) {
        Logger.d("MediaPlayer is ready to play %dx%d video", mp.videoHeight, mp.videoWidth)
        currentState = PlaybackState.Prepared
        // Only a target of Playing starts the player; any other target leaves it in Prepared.
        when (targetState) {
            PlaybackState.Playing -> {
                if (mediaPlayer != null &&
                    currentState != PlaybackState.Error &&
                    currentState != PlaybackState.Idle &&
                    currentState != PlaybackState.Preparing
                ) {
                    mediaPlayer!!.start()
                    currentState = PlaybackState.Playing
                }
            }
            else -> {}
        }
    }

    // SurfaceTextureListener callbacks
    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        Logger.d("SurfaceTexture available: width = %1\$d, height = %2\$d", width, height)
        surface = Surface(surfaceTexture)
        openVideo()
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        Logger.d("SurfaceTexture size changed: width = %1\$d, height = %2\$d", width, height)
    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        Logger.d("SurfaceTexture about to be destroyed")
        surface?.release()
        surface = null
        releasePlayer(true)
        // Returning true tells the TextureView that it may release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
        // Not implemented.
    }

    override fun onVideoSizeChanged(mp: MediaPlayer, videoWidth: Int, videoHeight: Int) {
        // A zero size means the size is not known yet, and it would make the ratios below
        // infinite.
        if (videoWidth == 0 || videoHeight == 0) {
            return
        }

        val viewWidth = width
        val viewHeight = height

        Logger.d("Scaling video of ${videoWidth.toString()} x ${videoHeight.toString()} to fit $viewWidth x $viewHeight")

        val widthRatio = viewWidth.toFloat() / videoWidth
        val heightRatio = viewHeight.toFloat() / videoHeight
        val scaleX: Float
        val scaleY: Float
        // The texture is stretched to the view by default, so the larger ratio is divided by the
        // smaller one on the other axis to restore the aspect ratio with overflow. Example: a
        // 1080x1920 view and a 1920x1080 video give ratios of 0.5625 and 1.778, so scaleX = 3.16
        // and scaleY = 1.
        if (widthRatio > heightRatio) {
            scaleX = 1.0f
            scaleY = widthRatio / heightRatio
        } else {
            scaleX = heightRatio / widthRatio
            scaleY = 1.0f
        }

        Matrix().apply {
            // Using the view's center as the pivot makes the overflow crop equally on both sides.
            setScale(scaleX, scaleY, viewWidth / 2f, viewHeight / 2f)
            setTransform(this)
        }
    }
}
