// Stand-in for the Facebook SDK, a sign-in and sharing service that can't be had here. It posts
// nothing anywhere: each share is recorded, with the app id it was made under, to be read back
// through getPosts.
package com.facebook.android;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Facebook {
	private static final List<Post> posts = new ArrayList<Post>();

	private final String appId;

	public Facebook(String appId) {
		this.appId = appId;
	}

	public void feed(String message, String... itemIds) {
		synchronized (posts) {
			posts.add(new Post(appId, message, Arrays.asList(itemIds)));
		}
	}

	public static List<Post> getPosts() {
		synchronized (posts) {
			return new ArrayList<Post>(posts);
		}
	}

	public static class Post {
		public final String appId;
		public final String message;
		public final List<String> itemIds;

		Post(String appId, String message, List<String> itemIds) {
			this.appId = appId;
			this.message = message;
			this.itemIds = itemIds;
		}
	}
}
