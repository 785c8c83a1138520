/*
 * Maven goal that fails the build unless the topmost parent project found on disk sits in the
 * directory the build was started from, so it cannot run from inside a module.
 */
package vge;

import org.apache.maven.execution.MavenSession;
import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugins.annotations.Component;
import org.apache.maven.plugins.annotations.Mojo;
import org.apache.maven.project.MavenProject;

@Mojo(name = "check-root")
public class CheckRootMojo extends AbstractMojo {
    @Component
    private MavenProject mavenProject;
    @Component
    MavenSession mavenSession;

    @Override
    public void execute() throws MojoExecutionException {
        // walk up to the top-level parent project
        MavenProject current = mavenProject;
        while(current.getParent() != null && current.getParent().getBasedir() != null) current = current.getParent();
        // The walk stops below any parent without a basedir, so current is the highest ancestor
        // with a local directory.
        String basedir = current.getBasedir().toString();
        // Plain string comparison, so the same path written differently counts as a mismatch.
        if(!basedir.equals(mavenSession.getExecutionRootDirectory()))
            throw new MojoExecutionException("N\u00e3o \u00e9 poss\u00edvel executar essa fase dentro de um m\u00f3dulo. Execute na raiz do projeto.");
    }
}
