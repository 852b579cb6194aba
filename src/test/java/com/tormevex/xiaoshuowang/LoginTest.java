package com.tormevex.xiaoshuowang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.tormevex.base.http.SuperDataMan;
import com.tormevex.user.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

	static LoginActivity login(String mobile, String password) throws Exception {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		((EditText) login.findViewById(R.id.mobileText)).setText(mobile);
		((EditText) login.findViewById(R.id.passwdText)).setText(password);
		ShadowToast.reset();
		login.findViewById(R.id.sendBtn).performClick();
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		return login;
	}

	@Test
	public void rightPasswordSignsInAndCloses() throws Exception {
		assertTrue(login("13800000000", "123456").isFinishing());
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		assertEquals("书友小王", UserManager.getInstance().getUser().getString("name"));
	}

	@Test
	public void wrongPasswordOrBlankFieldStays() throws Exception {
		assertFalse(login("13800000000", "12345").isFinishing());
		assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
		login("  ", "123456");
		assertEquals("用户名和 密码不能为空!", ShadowToast.getTextOfLatestToast());
		assertNull(UserManager.getInstance().getUser());
	}

	@Test
	public void storedUserIsRefreshedAndClosesAndRegisterOpensItsPage() throws Exception {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		login.findViewById(R.id.regBtn).performClick();
		assertEquals(SuperDataMan.getServerUrl() + "register",
				shadowOf(login).getNextStartedActivity().getDataString());
		SuperDataMan.setPref("user", "{mobile:'13800000000',name:'old'}");
		await(login::isFinishing);
		assertEquals("书友小王", UserManager.getInstance().getUser().getString("name"));
	}
}
