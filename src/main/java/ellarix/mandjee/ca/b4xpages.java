/*
 * Keeps a registry of pages by lower-cased id and a stack whose top is the page on screen. Showing
 * a page moves it to the top, and closing it removes it and puts the page beneath back on screen.
 * All state is static, and start must run first because it creates the map and the stack that
 * every other method reads. Events reach a page through its own BA. The top page's menu items are
 * copied into main's list before the options menu is invalidated.
 */
package ellarix.mandjee.ca;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * B4XPages: pages registered by id (without regard to case) and shown one at a time in the
 * activity. A page is created once, on its first show (B4XPage_Created), and raises B4XPage_Appear
 * each time it is shown. Closing the main page finishes the activity.
 */
public class b4xpages {
	private static HashMap<String, PageInfo> pages;
	private static ArrayList<PageInfo> stack;
	private static BA mainBA;
	private static b4xmainpage mainPage;
	private static final Manager manager = new Manager();
	private static final State state = new State();

	public static class PageInfo {
		/**
		 * Compared by identity in info(), so lookups need the same instance that was registered.
		 */
		final Object page;
		String title = "";
		BALayout root;
		final ArrayList<ActivityWrapper.MenuItem> menuItems = new ArrayList<>();
		public boolean keepOpen;

		PageInfo(Object page) {
			this.page = page;
		}
	}

	public static class Manager {
		public boolean _logevents;
	}

	public static class State {
		public boolean Ready;
	}

	/** Called by main: creates the main page and shows it. */
	public static void start(BA ba) throws Exception {
		pages = new HashMap<>();
		stack = new ArrayList<>();
		mainBA = ba;
		mainPage = new b4xmainpage();
		mainPage._initialize(ba);
		_registerpage(ba, "MainPage", mainPage);
		_showpage(ba, "MainPage");
	}

	public static void _registerpage(BA ba, String id, Object page) {
		// Registering an id again replaces its PageInfo, so that page is created again on its next
		// show.
		pages.put(id.toLowerCase(), new PageInfo(page));
	}

	/**
	 * Linear search by identity; returns null for a page that was never registered.
	 */
	private static PageInfo info(Object page) {
		for (PageInfo info : pages.values()) {
			if (info.page == page) {
				return info;
			}
		}
		return null;
	}

	private static Object raise(PageInfo info, String event, Object... params) {
		if (manager._logevents) {
			Common.LogImpl("B4XPages", info.title + ": " + event, 0);
		}
		// raiseEvent2 hands back what the page's sub returns, or null when the page has no such
		// sub; back relies on that null.
		return ((B4AClass.ImplB4AClass) info.page).ba.raiseEvent2(null, true, event, false, params);
	}

	public static void _showpage(BA ba, String id) {
		PageInfo info = pages.get(id.toLowerCase());
		if (info == null) {
			Common.LogImpl("B4XPages", "Unknown page id: " + id, 0);
			return;
		}
		// Disappear goes to the old top only when a different page is shown; showing the top page
		// again raises just Appear.
		if (!stack.isEmpty() && stack.get(stack.size() - 1) != info) {
			raise(stack.get(stack.size() - 1), "B4XPage_Disappear");
		}
		// Remove then add moves a page that is already stacked to the top instead of adding it
		// twice; for example, stack [Main, A, B] with show A gives [Main, B, A].
		stack.remove(info);
		stack.add(info);
		// root doubles as the created flag, so Created is raised once per PageInfo and always
		// before the first Appear.
		if (info.root == null) {
			info.root = new BALayout(mainBA.activity);
			B4XViewWrapper root = new B4XViewWrapper();
			root.setObject(info.root);
			raise(info, "B4XPage_Created", root);
		}
		display(info);
		raise(info, "B4XPage_Appear");
	}

	private static void display(PageInfo info) {
		mainBA.activity.setContentView(info.root);
		mainBA.activity.setTitle(info.title);
		refreshMenu(info);
	}

	private static void refreshMenu(PageInfo info) {
		// Only the top page's items reach the menu; items added to a hidden page wait until
		// display copies them.
		if (_currentpage(mainBA) == info.page) {
			((main) mainBA.activity).menuItems = new ArrayList<>(info.menuItems);
			mainBA.activity.invalidateOptionsMenu();
		}
	}

	/** Closes the page; the page below it is shown again, and closing the main page finishes the activity. */
	public static void _closepage(BA ba, Object page) {
		PageInfo info = info(page);
		if (info == null || !stack.contains(info)) {
			return;
		}
		// Read before the removal, because afterwards the top is the page beneath.
		boolean shown = _currentpage(ba) == page;
		stack.remove(info);
		// This check comes first: closing the main page raises no Disappear and finishes the
		// activity even when other pages are stacked above it.
		if (page == mainPage) {
			mainBA.activity.finish();
		} else if (shown) {
			raise(info, "B4XPage_Disappear");
			if (!stack.isEmpty()) {
				PageInfo below = stack.get(stack.size() - 1);
				display(below);
				raise(below, "B4XPage_Appear");
			}
		}
	}

	/** Back: the shown page's B4XPage_CloseRequest decides; without that sub the page closes. */
	public static void back(BA ba) {
		PageInfo info = stack.get(stack.size() - 1);
		Object request = raise(info, "B4XPage_CloseRequest");
		if (request == null) {
			_closepage(ba, info.page);
			return;
		}
		// Otherwise the sub returned an object to wait on; the page closes only if it completes
		// with Boolean TRUE, and any other value keeps it open.
		Common.WaitFor("complete", ba, new BA.ResumableSub() {
			@Override
			public void resume(BA ba, Object[] result) {
				if (Boolean.TRUE.equals(result[0])) {
					_closepage(ba, info.page);
				}
			}
		}, request);
	}

	public static Object _currentpage(BA ba) {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).page;
	}

	public static b4xmainpage _mainpage(BA ba) {
		return mainPage;
	}

	public static void _settitle(BA ba, Object page, String title) {
		PageInfo info = info(page);
		info.title = title;
		if (_currentpage(ba) == page) {
			mainBA.activity.setTitle(title);
		}
	}

	public static ActivityWrapper.MenuItem _addmenuitem(BA ba, Object page, String title) {
		PageInfo info = info(page);
		ActivityWrapper.MenuItem item = new ActivityWrapper.MenuItem(title, null);
		info.menuItems.add(item);
		refreshMenu(info);
		return item;
	}

	public static Manager _getmanager(BA ba) {
		return manager;
	}

	public static State _getstate(BA ba) {
		return state;
	}

	/** The shown page's information. */
	public static PageInfo GetPageInfo(BA ba) {
		return stack.get(stack.size() - 1);
	}
}
