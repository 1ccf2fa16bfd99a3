package com.zaldavo.tileShoot.proj1;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

/**
 * Reads named body shapes from a JSON file and attaches them to Box2D bodies. Each name holds its
 * origin and its convex polygons as flat x, y lists, in units of the body's width, so the scale
 * given is the body's width in world units.
 */
public class BodyEditorLoader {
	private final JsonValue bodies;

	public BodyEditorLoader(FileHandle file) {
		bodies = new JsonReader().parse(file);
	}

	/** Creates one fixture on the body for each polygon of the named shape, using fd's settings. */
	public void attachFixture(Body body, String name, FixtureDef fd, float scale) {
		PolygonShape shape = new PolygonShape();
		for (JsonValue polygon : bodies.get(name).get("polygons")) {
			float[] vertices = polygon.asFloatArray();
			for (int i = 0; i < vertices.length; i++)
				vertices[i] *= scale;
			shape.set(vertices);
			fd.shape = shape;
			body.createFixture(fd);
		}
		shape.dispose();
	}

	public Vector2 getOrigin(String name, float scale) {
		float[] origin = bodies.get(name).get("origin").asFloatArray();
		return new Vector2(origin[0], origin[1]).scl(scale);
	}
}
