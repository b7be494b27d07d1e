package host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * The start command: runs the app as a person uses it, step by step from the file named by
 * -Dsteps, printing the foreground screen after each step and writing its picture to -Dshots
 * (default: the build directory's shots/).
 * <pre>
 * mvn -q -B test -Dtest=Start -Dsteps=stubs/host/steps/start.txt
 * </pre>
 * Steps, one a line ('#' starts a comment): {@code tap ID-NAME-OR-TEXT}, {@code hold ID-NAME-OR-TEXT},
 * {@code type ID-NAME TEXT}, {@code touch ID-NAME X Y}, {@code scroll ID-NAME POSITION}, {@code back},
 * {@code wait SECONDS}, {@code show TEXT}, {@code photo FILE}. Once the app has closed, a further step
 * fails.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start
{
	@Test
	public void run() throws Exception
	{
		final String steps = System.getProperty("steps");
		final List<String> lines = (steps == null) ? List.of() : Files.readAllLines(new File(steps).toPath(), StandardCharsets.UTF_8);
		final File shots = new File(System.getProperty("shots", System.getProperty("buildDir", "target") + "/shots"));

		final Launcher launcher = Launcher.start();
		int number = 0;
		System.out.println("-- start");
		launcher.show(new File(shots, String.format("%02d-start.png", number)));
		for (String line : lines)
		{
			final String step = line.trim();
			if (step.isEmpty() || step.startsWith("#"))
				continue;
			number++;
			System.out.println("-- " + step);
			launcher.step(step);
			final String name = step.replaceAll("[^A-Za-z0-9]+", "_");
			launcher.show(new File(shots, String.format("%02d-%s.png", number, name.substring(0, Math.min(40, name.length())))));
		}
	}
}
