/*
 * Stand-in for AndEngine's VertexBufferObjectManager (GLES2 branch): there are no vertex buffers
 * to manage without a renderer.
 */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
