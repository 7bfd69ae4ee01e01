package gles;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11ExtensionPack;

/**
 * A stand-in for an OpenGL ES 1.x context, which does not exist under Robolectric. It accepts every
 * GL10 and GL11ExtensionPack call and draws nothing; it reports the extension
 * GL_OES_framebuffer_object, or the extensions given, and hands out texture and framebuffer names.
 */
public class StandInGL {
	public static GL10 create() {
		return create("GL_OES_framebuffer_object");
	}

	public static GL10 create(String extensions) {
		AtomicInteger names = new AtomicInteger();
		return (GL10) Proxy.newProxyInstance(StandInGL.class.getClassLoader(), new Class<?>[] {GL10.class, GL11ExtensionPack.class}, (proxy, method, args) -> {
			String name = method.getName();
			if (name.equals("glGetString")) {
				return extensions;
			}
			if (name.equals("glGenTextures") || name.equals("glGenFramebuffersOES")) {
				for (int i = 0; i < (int) args[0]; i++) {
					if (args[1] instanceof IntBuffer) {
						((IntBuffer) args[1]).put(i, names.incrementAndGet());
					} else {
						((int[]) args[1])[(int) args[2] + i] = names.incrementAndGet();
					}
				}
			}
			Class<?> type = method.getReturnType();
			return type == int.class ? (Object) 0 : type == boolean.class ? (Object) false : null;
		});
	}
}
