// Part of the server stand-in: slide captcha, SMS codes, registration, login, token refresh, the
// signed-in user's detail, passwords (forced change, reset by code, change) and phone binding.
// Accounts exist only once the app registered them.
package standin.server;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

import javax.imageio.ImageIO;

class AccountRoutes {
    static final int PIECE = 40;
    private final StandInServer server;

    AccountRoutes(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", "baseserve/open/captcha/slide/image/get", this::captcha);
        server.route("GET", "baseserve/open/captcha/slide/image/check", this::checkCaptcha);
        server.route("GET", "system/open/sendMessage", call -> sendCode(call, call.require("phone", "请输入手机号")));
        server.route("POST", "userinfo/open/user/register/verify/code/req", call -> {
            sendCode(call, call.require("mobile", "请输入手机号"));
            JsonObject result = new JsonObject();
            result.addProperty("seconds", 60);
            return result;
        });
        server.route("POST", "userinfo/open/user/register/submit", this::registerUser);
        server.route("GET", "auth/login", this::login);
        server.route("GET", "auth/login/refreshToken", call -> {
            String userId = server.refreshTokens.remove(call.require("refreshToken", "refreshToken"));
            if (userId == null) {
                // 400 as for an invalid grant: a 401 here would send the refresh call itself
                // through the app's authenticator again.
                throw new StandInServer.Failure(400, "HL0400", "登录信息已过期");
            }
            return server.issueTokens(userId);
        });
        server.route("GET", "userinfo/current/userinfo/detail/get", call -> {
            JsonObject user = call.requireUser().deepCopy();
            user.remove("password");
            return user;
        });
        server.route("POST", "auth/login/resetPwd", this::forcedPasswordChange);
        server.route("GET", "system/open/forgotPwd2", call -> {
            String phone = call.require("phone", "请输入手机号");
            checkCode(phone, call.param("code"));
            JsonObject user = server.find("users", "phone", phone);
            if (user == null) {
                throw new StandInServer.Failure("该手机号未注册");
            }
            user.addProperty("password", call.require("pwd", "请输入密码"));
            return null;
        });
        server.route("POST", "userinfo/user/setting/authz/password/mod", call -> {
            JsonObject user = call.requireUser();
            String field = "1".equals(call.param("pwdType")) ? "payPassword" : "password";
            if (!user.has(field) || !user.get(field).getAsString().equals(call.param("originalPassword"))) {
                throw new StandInServer.Failure("原密码错误");
            }
            user.addProperty(field, call.require("newPassword", "请输入新密码"));
            return true;
        });
        server.route("POST", "userinfo/user/setting/mobile/bind/verify/code/req", call -> {
            call.requireUser();
            String mobile = call.require("mobile", "请输入手机号");
            if (server.find("users", "phone", mobile) != null) {
                throw new StandInServer.Failure("该手机号已被绑定");
            }
            sendCode(call, mobile);
            JsonObject result = new JsonObject();
            result.addProperty("seconds", 60);
            return result;
        });
        server.route("POST", "userinfo/user/setting/mobile/bind", call -> {
            JsonObject user = call.requireUser();
            String mobile = call.require("mobile", "请输入手机号");
            checkCode(mobile, call.param("verifyCode"));
            user.addProperty("phone", mobile);
            user.getAsJsonObject("userInfo").addProperty("mobile", mobile);
            return null;
        });
    }

    /**
     * A login whose account must change its password first (the record's "passwordExpired") is
     * answered with code HL0400000006 and, as the message, the JSON {reqId, msg} the login screen
     * parses; the reqId then lets auth/login/resetPwd set the new password.
     */
    private void requirePasswordChange(JsonObject user) throws StandInServer.Failure {
        if (user.has("passwordExpired") && user.get("passwordExpired").getAsBoolean()) {
            JsonObject change = new JsonObject();
            change.addProperty("reqId", UUID.randomUUID().toString());
            change.addProperty("userId", user.get("userId").getAsString());
            server.insert("passwordChanges", change);
            JsonObject message = new JsonObject();
            message.addProperty("reqId", change.get("reqId").getAsString());
            message.addProperty("msg", "密码已过期，请修改密码");
            throw new StandInServer.Failure(200, "HL0400000006", message.toString());
        }
    }

    private Object forcedPasswordChange(StandInServer.Call call) throws Exception {
        JsonObject change = server.find("passwordChanges", "reqId", call.require("reqId", "reqId"));
        if (change == null) {
            throw new StandInServer.Failure("修改请求已失效，请重新登录");
        }
        JsonObject user = server.find("users", "userId", change.get("userId").getAsString());
        user.addProperty("password", call.require("passwod", "请输入密码"));
        user.remove("passwordExpired");
        server.collection("passwordChanges").remove(change);
        return null;
    }

    /** Draws a background with a square gap and the piece cut out of it; the gap's x is kept to check. */
    private Object captcha(StandInServer.Call call) throws Exception {
        int width = Math.max(PIECE * 3, parse(call.param("width"), 300));
        int height = Math.max(PIECE + 10, parse(call.param("height"), 180));
        int x = PIECE + server.random.nextInt(width - 2 * PIECE);
        int y = server.random.nextInt(height - PIECE);
        BufferedImage background = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = background.createGraphics();
        for (int i = 0; i < width; i += 20) {
            g.setColor(new Color(60 + server.random.nextInt(150), 90 + server.random.nextInt(120), 140 + server.random.nextInt(100)));
            g.fillRect(i, 0, 20, height);
        }
        BufferedImage piece = background.getSubimage(x, y, PIECE, PIECE);
        BufferedImage cutout = new BufferedImage(PIECE, PIECE, BufferedImage.TYPE_INT_RGB);
        cutout.createGraphics().drawImage(piece, 0, 0, null);
        g.setColor(new Color(0, 0, 0, 150));
        g.fillRect(x, y, PIECE, PIECE);
        g.dispose();
        JsonObject captcha = new JsonObject();
        captcha.addProperty("requestId", UUID.randomUUID().toString());
        captcha.addProperty("x", x);
        captcha.addProperty("y", y);
        server.insert("captchas", captcha.deepCopy());
        captcha.remove("x");
        captcha.addProperty("shadeImage", png(background));
        captcha.addProperty("cutoutImage", png(cutout));
        return captcha;
    }

    /** True when the slide ends within 5 pixels of the gap; a checked captcha opens one SMS request. */
    private Object checkCaptcha(StandInServer.Call call) throws Exception {
        JsonObject captcha = server.find("captchas", "requestId", call.require("requestId", "requestId"));
        boolean passed = captcha != null && !captcha.has("passed")
                && Math.abs(parse(call.param("x"), -100) - captcha.get("x").getAsInt()) <= 5;
        if (passed) {
            captcha.addProperty("passed", true);
        } else if (captcha != null) {
            server.collection("captchas").remove(captcha);
        }
        return passed;
    }

    /** Issues a six-digit code for the phone, once a captcha was passed for the request; logs it. */
    private Object sendCode(StandInServer.Call call, String phone) throws Exception {
        JsonObject captcha = server.find("captchas", "requestId", String.valueOf(call.param("requestId")));
        if (captcha == null || !captcha.has("passed")) {
            throw new StandInServer.Failure("请先完成图形验证");
        }
        server.collection("captchas").remove(captcha);
        String code = String.format("%06d", server.random.nextInt(1_000_000));
        server.smsCodes.put(phone, code);
        // The code only reaches this server's log, though the reply says it was sent; a real SMS
        // service delivers it to the phone, so here it must be read from the log.
        StandInServer.LOG.info("SMS code for " + phone + ": " + code);
        return "验证码已发送";
    }

    private void checkCode(String phone, String code) throws StandInServer.Failure {
        if (code == null || !code.equals(server.smsCodes.get(phone))) {
            throw new StandInServer.Failure("验证码错误");
        }
        server.smsCodes.remove(phone);
    }

    private Object registerUser(StandInServer.Call call) throws Exception {
        String mobile = call.require("mobile", "请输入手机号");
        checkCode(mobile, call.param("verifyCode"));
        String username = call.param("username") == null ? mobile : call.param("username");
        if (server.find("users", "username", username) != null || server.find("users", "phone", mobile) != null) {
            throw new StandInServer.Failure("该手机号已注册");
        }
        JsonObject user = new JsonObject();
        String userId = String.valueOf(10_000_000 + server.collection("users").size());
        user.addProperty("id", userId);
        user.addProperty("userId", userId);
        user.addProperty("username", username);
        user.addProperty("phone", mobile);
        user.addProperty("password", call.require("password", "请输入密码"));
        user.addProperty("userType", call.param("userType") == null ? 3 : Integer.parseInt(call.param("userType")));
        JsonObject info = new JsonObject();
        info.addProperty("mobile", mobile);
        info.addProperty("verified", 0);
        user.add("userInfo", info);
        server.insert("users", user);
        return null;
    }

    /**
     * SMS login checks the last code sent to the phone; password login the registered password hash
     * in each form the app sends: MD5 ("password"), MD5 of that and the user name ("password2") and
     * Base64 of the plain password ("password3").
     */
    private Object login(StandInServer.Call call) throws Exception {
        String username = call.require("username", "请输入用户名");
        JsonObject user = server.find("users", "username", username);
        if (user == null) {
            user = server.find("users", "phone", username);
        }
        if ("sms".equals(call.param("authType"))) {
            checkCode(username, call.param("password"));
            if (user == null) {
                throw new StandInServer.Failure("该手机号未注册");
            }
        } else if (user == null || !user.get("password").getAsString().equals(call.param("password"))
                || (call.param("password2") != null
                        && !StandInServer.md5(user.get("password").getAsString() + username).equals(call.param("password2")))
                || (call.param("password3") != null
                        && !StandInServer.md5(new String(Base64.getMimeDecoder().decode(call.param("password3")), StandardCharsets.UTF_8))
                                .equals(user.get("password").getAsString()))) {
            throw new StandInServer.Failure("用户名或密码错误");
        }
        requirePasswordChange(user);
        return server.issueTokens(user.get("userId").getAsString());
    }

    static int parse(String text, int fallback) {
        try {
            return (int) Double.parseDouble(text);
        } catch (Exception e) {
            return fallback;
        }
    }

    static String png(BufferedImage image) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
