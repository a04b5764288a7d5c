// Scripts of the sample model, run by the ScriptingManager: the file is evaluated, then register()
// is called once; it registers adapters with the global "registry". "editor" is only defined for a
// design open in the editor.
function register() {
  // A new widget gets its text.
  registry.registerInitialize("widget", {
    initialize: function (node) { node.setProperty(false, "New widget", "text"); }
  });

  // The count is echoed into the (transient) note.
  registry.registerPropertyListener("widget", {
    propertyChanged: function (node, idPath) { node.setProperty(false, "Count: " + node.getProperty("count"), "note"); }
  }, "count");

  // The opacity row is only shown for visible widgets.
  registry.registerPropertyListener("widget", {
    propertyChanged: function (node, idPath) { node.setPropertyVisible(node.getProperty("visible"), "opacity"); }
  }, "visible");

  registry.registerPropertyValidator("widget", {
    checkValid: function (value, node, idPath) { return value != null && value.length > 40 ? "The text is longer than 40 characters" : null; }
  }, "text");

  registry.registerPropertyValidator("widget", {
    checkValid: function (value, node, idPath) { return value < 0 || value > 10 ? "The count must be between 0 and 10" : null; },
    getMinimum: function () { return 0; },
    getMaximum: function () { return 10; }
  }, "count");

  // The root holds widgets only, at most 10.
  registry.registerParentingValidator("root", {
    canAddNode: function (parent, childNodeTypeId) { return childNodeTypeId == "widget" && parent.getChildren().length < 10; },
    canRemoveNode: function (child) { return true; }
  });

  // The root's revision follows the number of its children.
  registry.registerParentingListener("root", {
    subtreeChanged: function (node) { node.setProperty(false, node.getChildren().length, "revision"); }
  });

  // Designs of version 0.9.0 named the text "caption".
  registry.registerUpgrader({
    fromVersion: function () { return "0.9.0"; },
    toVersion: function () { return "1.0.0"; },
    upgrade: function (xml) { return xml.replace('version="0.9.0"', 'version="1.0.0"').replace(/id="caption"/g, 'id="text"'); }
  });

  registry.registerPropertyProblemChecker("widget", {
    checkForProblems: function (node, idPath) {
      if (typeof editor != "undefined" && node.getProperty("text") == "") {
        editor.createWarningProblem("Widget " + node.getName() + " has no text", node, "text");
      }
    }
  }, "text");

  // Checks every node under any parent: a hidden widget is worth a note.
  registry.registerParentingProblemChecker("*", {
    checkForProblems: function (node) {
      if (typeof editor != "undefined" && node.getNodeTypeId() == "widget" && !node.getProperty("visible")) {
        editor.createInfoProblem("Widget " + node.getName() + " is hidden", node);
      }
    }
  });

  registry.registerAssetListener("texture", {
    assetRefreshed: function (node, controller) { node.setProperty(false, "Texture refreshed", "note"); }
  });

  // The design editor has no canvas; a visual here is a plain description.
  registry.registerVisual("widget", {
    create: function (node) { return "Widget " + node.getName(); },
    refresh: function (node, previousControl) { }
  });
}
