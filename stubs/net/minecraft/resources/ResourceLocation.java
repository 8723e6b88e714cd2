// Minecraft stand-in.
package net.minecraft.resources;

import java.io.*;
import java.net.*;
import java.util.*;
import java.nio.charset.*;
import com.google.gson.*;

public record ResourceLocation(String namespace, String path) {
	public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }
	public static ResourceLocation withDefaultNamespace(String path) { return new ResourceLocation("minecraft", path); }
	/**
	 * Any characters are accepted here, where Minecraft rejects invalid ones with an exception.
	 */
	public static ResourceLocation parse(String id) {
		int colon = id.indexOf(':');
		return colon < 0 ? withDefaultNamespace(id) : new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));
	}
	public URL open(String root) { return Objects.requireNonNull(ResourceLocation.class.getResource("/" + root + "/" + namespace + "/" + path), root + " misses " + this); }
	public JsonObject readJson(String root) {
		try {
			return JsonParser.parseReader(new InputStreamReader(open(root).openStream(), StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	public String toString() { return namespace + ":" + path; }
}
