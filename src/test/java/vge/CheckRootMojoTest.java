/*
 * Tests CheckRootMojo with a module under target/root/a: execute must succeed when the build's
 * base directory is target/root, and must throw MojoExecutionException when it is the module's own
 * directory.
 */
package vge;

import java.io.File;
import java.lang.reflect.Field;
import org.apache.maven.execution.DefaultMavenExecutionRequest;
import org.apache.maven.execution.MavenSession;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.project.MavenProject;
import org.junit.Test;

public class CheckRootMojoTest {
    File root = new File("target/root").getAbsoluteFile();

    void run(File dir) throws Exception {
        MavenProject parent = new MavenProject(), module = new MavenProject();
        parent.setFile(new File(root, "pom.xml"));
        module.setFile(new File(root, "a/pom.xml"));
        module.setParent(parent);
        parent.setParent(new MavenProject());
        CheckRootMojo mojo = new CheckRootMojo();
        // The mavenProject field can't be reached directly from this class, so reflection injects
        // it; mavenSession below is assigned directly.
        Field field = CheckRootMojo.class.getDeclaredField("mavenProject");
        field.setAccessible(true);
        field.set(mojo, module);
        // Only the base directory differs between the tests, and the module is also the session's
        // current project.
        mojo.mavenSession = new MavenSession(null, new DefaultMavenExecutionRequest().setBaseDirectory(dir), null, module);
        mojo.execute();
    }

    @Test
    public void passesAtRoot() throws Exception {
        run(root);
    }

    @Test(expected = MojoExecutionException.class)
    public void failsInModule() throws Exception {
        run(new File(root, "a"));
    }
}
