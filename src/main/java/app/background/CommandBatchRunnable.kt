package app.background

/**
 * A Runnable that runs the commands which launch the app first and the remaining commands afterwards.
 */
public class CommandBatchRunnable : Runnable {

    private val commands: List<Runnable>

    public constructor(commands: List<Runnable>) {
        this.commands = commands
    }

    public override fun run() {
        // Separate the commands into those that launch an activity and the rest
        val launchCommands = ArrayList<LaunchAppRunnable>()
        for (runnable in commands) {
            if (runnable is LaunchAppRunnable) {
                launchCommands.add(runnable)
            }
        }
        val otherCommands = commands.minus(launchCommands)

        // Execute the launch commands before the others.
        launchCommands.forEach { it.run() }
        otherCommands.forEach { it.run() }
    }
}
